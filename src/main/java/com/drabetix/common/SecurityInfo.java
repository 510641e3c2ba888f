package com.drabetix.common;

import java.util.Calendar;
import java.util.List;

import com.drabetix.model2.PortfolioDetail;

/**
 * Cached security data; the time fields are 0 and the performance fields null until loaded.
 */
public class SecurityInfo {
    public String securityId;
    public String name;
    public String exchange;
    public PortfolioDetail detail; // get as an item in portfolio.
    /**
     * Zero means the summary has never been fetched.
     */
    long updateTime;

    public Calendar performanceDate;
    public List yearlyPerformance;
    public List monthlyPerformance;
    public List quarterlyPerformance;
    public List sectorPerformance;
    public List indexPerformance;
    public List peerPerformance;

    long performanceUpdateTime;

    public SecurityInfo(String id, String name, String exchange) {
	this.securityId = id;
	this.name = name;
	this.exchange = exchange;
	this.updateTime = 0;
	this.detail = null;
	this.performanceUpdateTime = 0;
	this.performanceDate = null;
	this.yearlyPerformance = null;
	this.monthlyPerformance = null;
	this.quarterlyPerformance = null;
	this.sectorPerformance = null;
	this.indexPerformance = null;
	this.peerPerformance = null;
    }
}
