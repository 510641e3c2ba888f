/*
 * Cached state for one security, filled in by the summary and performance fetch code.
 */
package com.drabetix.common;

import java.util.Calendar;
import java.util.List;

import com.drabetix.model2.PortfolioDetail;

public class SecurityInfo {
    public String securityId;
    public String name;
    public String exchange;
    public PortfolioDetail detail; // get as an item in portfolio.
    /**
     * updateTime and performanceUpdateTime hold the millisecond time of the last summary or
     * performance store, and stay 0 until then.
     */
    long updateTime;

    public Calendar performanceDate;
    /**
     * The performance lists are raw Lists holding the item lists from the server reply as
     * received.
     */
    public List trailingPerformance;
    public List dailyPerformance;
    public List weeklyPerformance;
    public List monthlyPerformance;
    public List quarterlyPerformance;
    public List yearlyPerformance;

    long performanceUpdateTime;

    public SecurityInfo(String id, String name, String exchange) {
	this.securityId = id;
	this.name = name;
	this.exchange = exchange;
	this.updateTime = 0;
	this.detail = null;
	this.performanceUpdateTime = 0;
	this.performanceDate = null;
	this.trailingPerformance = null;
	this.dailyPerformance = null;
	this.weeklyPerformance = null;
	this.monthlyPerformance = null;
	this.quarterlyPerformance = null;
	this.yearlyPerformance = null;
    }
}
