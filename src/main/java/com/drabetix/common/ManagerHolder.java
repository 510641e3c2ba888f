/*
 * Holds one shared PortfolioManager, created on this class's first use.
 */
package com.drabetix.common;

class ManagerHolder {
	static PortfolioManager manager = new PortfolioManager();
}
