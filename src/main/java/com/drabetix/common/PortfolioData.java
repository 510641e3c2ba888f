/*
 * Cached state for one portfolio, filled in by PortfolioManager and its response handlers. Each
 * group of fields has its own fetch timestamp that the cache checks compare against.
 */
package com.drabetix.common;

import com.drabetix.model.Quote;

import java.util.Calendar;
import java.util.List;

public class PortfolioData {

	public String name;
	public String description;

	/**
	 * Local fetch time of portfolio, in milliseconds; zero until loaded.
	 */
	long holdingsTimestamp;
	public Quote portfolio;

	long transactionsTimestamp;
	public List transactions;

	/**
	 * Local fetch time of the performance lists; performanceDate holds the server's own update
	 * time.
	 */
	long performanceTimestamp;
	Calendar performanceDate;
	public List periodPerformance;
	public List performanceSummary;
	public List assetAllocation;
	public List sectorAllocation;
	public List regionAllocation;
	public List dividends;

	/**
	 * Starts with null data and zero timestamps, which the manager's cache checks treat as a miss.
	 */
	public PortfolioData(String name, String description) {
		this.name = name;
		this.description = description;

		this.holdingsTimestamp = 0;
		this.portfolio = null;

		this.transactionsTimestamp = 0;
		this.transactions = null;

		this.performanceTimestamp = 0;
		this.performanceDate = null;
		this.periodPerformance = null;
		this.performanceSummary = null;
		this.assetAllocation = null;
		this.sectorAllocation = null;
		this.regionAllocation = null;
		this.dividends = null;
	}
}
