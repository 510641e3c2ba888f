/*
 * Final class with no fields, methods or constructors declared.
 */
package com.drabetix.model2;

public final class Defaults
{
}
