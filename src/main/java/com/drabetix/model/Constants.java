/*
 * A final class with no fields whose only member is a public no-argument constructor.
 */
package com.drabetix.model;

public final class Constants {
	public Constants() {}
}
