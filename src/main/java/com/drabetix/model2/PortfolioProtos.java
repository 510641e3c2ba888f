/*
 * Empty public class that declares no fields or methods.
 */
package com.drabetix.model2;

public final class PortfolioProtos {
}
