package com.drabetix.common;

class PortfolioManagerHolder {
	/**
	 * Created once when this class is first loaded, giving a single shared manager.
	 */
	static PortfolioManager manager = new PortfolioManager();
}
