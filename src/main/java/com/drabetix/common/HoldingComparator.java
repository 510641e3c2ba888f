/*
 * Orders portfolio holdings for a table sort. A numeric sortKey picks which MetricsRecord figure
 * to compare, and sortOrder decides the direction. Keys 7 and 9 read portfolio totals through the
 * parent adapter's dataSource, so that data must be loaded before sorting. Most keys reduce a
 * difference to -1, 0 or 1 through MathUtils.signum, so figures within 1E-8 of each other compare
 * equal.
 */
package com.drabetix.common;

import com.drabetix.model.MetricsRecord;

import java.util.Comparator;

class HoldingComparator implements Comparator {
	
	/**
	 * Adapter whose dataSource supplies the portfolio totals used by keys 7 and 9.
	 */
	final PortfolioTableAdapter parent;
	
	private final int sortKey;
	private final int sortOrder;
	
	HoldingComparator(PortfolioTableAdapter parent, int sortKey, int sortOrder) {
		this.parent = parent;
		this.sortKey = sortKey;
		this.sortOrder = sortOrder;
	}
	
	/**
	 * Any sort key outside 0 to 11 leaves ret at 0, so every pair compares equal and a stable sort
	 * keeps the input order.
	 */
	public int compareHoldings(MetricsRecord lhs, MetricsRecord rhs) {
		int ret = 0;
		switch (sortKey) {
		case 0:
			ret = lhs.getName().compareTo(rhs.getName());
			break;
		case 1:
			ret = MathUtils.signum(lhs.getPrice() - rhs.getPrice());
			break;
		case 2:
			// Ratio is change over (price minus change); a zero denominator yields NaN, which
			// Double.compare orders above every number, so such rows sort consistently.
			ret = Double.compare(MathUtils.safeDivide(lhs.getChange(), lhs.getPrice() - lhs.getChange()),
					MathUtils.safeDivide(rhs.getChange(), rhs.getPrice() - rhs.getChange()));
			break;
		case 3:
			// Compares quantity times change, which is the holding's total change in value.
			ret = MathUtils.signum(lhs.getQuantity() * lhs.getChange() - rhs.getQuantity() * rhs.getChange());
			break;
		case 4:
			ret = MathUtils.signum(lhs.getQuantity() - rhs.getQuantity());
			break;
		case 5:
			// Compares market value, which is quantity times price.
			ret = MathUtils.signum(lhs.getQuantity() * lhs.getPrice() - rhs.getQuantity() * rhs.getPrice());
			break;
		case 6:
			ret = MathUtils.signum(lhs.getCostPrice() - rhs.getCostPrice());
			break;
		case 7:
			// Each holding's market value is taken as a share of the portfolio's market value; the
			// same total divides both sides.
			ret = MathUtils.signum(MathUtils.safeDivide(lhs.getQuantity() * lhs.getPrice(), parent.dataSource.portfolio.getMarketValue())
					- MathUtils.safeDivide(rhs.getQuantity() * rhs.getPrice(), parent.dataSource.portfolio.getMarketValue()));
			break;
		case 8: {
			double lhsPMV = lhs.getQuantity() * lhs.getPrice();
			double lhsCostAmt = lhs.getQuantity() * lhs.getCostPrice();
			double rhsPMV = rhs.getQuantity() * rhs.getPrice();
			double rhsCostAmt = rhs.getQuantity() * rhs.getCostPrice();
			// Relative gain over cost: price 12, cost price 10 and quantity 5 give (60 - 50) / 50 = 0.2. A
			// zero cost gives NaN, which Double.compare orders above every number.
			ret = Double.compare(MathUtils.safeDivide(lhsPMV - lhsCostAmt, lhsCostAmt),
					MathUtils.safeDivide(rhsPMV - rhsCostAmt, rhsCostAmt));
		}
			break;
		case 9: {
			double lhsPL, rhsPL;
			// With no overall gain or loss, the raw profit amounts are compared; otherwise each is
			// taken as a share of the total, and negating for a negative total keeps the raw
			// order. For a total of -50 with profits 10 and -20, the shares are -0.2 and 0.4,
			// which negate to 0.2 and -0.4.
			if (MathUtils.isZero(parent.dataSource.portfolio.getGainLoss())) {
				lhsPL = lhs.getQuantity() * (lhs.getPrice() - lhs.getCostPrice());
				rhsPL = rhs.getQuantity() * (rhs.getPrice() - rhs.getCostPrice());
			} else {
				lhsPL = MathUtils.safeDivide(lhs.getQuantity() * (lhs.getPrice() - lhs.getCostPrice()), parent.dataSource.portfolio.getGainLoss());
				rhsPL = MathUtils.safeDivide(rhs.getQuantity() * (rhs.getPrice() - rhs.getCostPrice()), parent.dataSource.portfolio.getGainLoss());
				if (parent.dataSource.portfolio.getGainLoss() < 0) {
					lhsPL = -lhsPL;
					rhsPL = -rhsPL;
				}
			}
			ret = MathUtils.signum(lhsPL - rhsPL);
		}
			break;
		case 10:
			// Compares sale proceeds, which are sell quantity times sell price.
			ret = MathUtils.signum(lhs.getSellQuantity() * lhs.getSellPrice() - rhs.getSellQuantity() * rhs.getSellPrice());
			break;
		// Realized profit is taken over the cost of the shares sold, that is, proceeds minus
		// profit: proceeds 120 with profit 20 give 20 / 100 = 0.2.
		case 11: {
			// Rows with zero sell quantity score 0 instead of a divided value.
			double lhsPLP = MathUtils.isZero(lhs.getSellQuantity()) ? 0.0 :
				MathUtils.safeDivide(lhs.getRealizedProfit(), lhs.getSellQuantity() * lhs.getSellPrice() - lhs.getRealizedProfit());
			double rhsPLP = MathUtils.isZero(rhs.getSellQuantity()) ? 0.0 :
				MathUtils.safeDivide(rhs.getRealizedProfit(), rhs.getSellQuantity() * rhs.getSellPrice() - rhs.getRealizedProfit());
			ret = MathUtils.signum(lhsPLP - rhsPLP);
		}
			break;
		}
		
		// 1 keeps the order, 2 reverses it, any other value treats all holdings as equal
		switch (sortOrder) {
		case 1:
			break;
		case 2:
			ret = -ret;
			break;
		default:
			ret = 0;
			break;
		}
		return ret;
	}
	
	/**
	 * Raw Comparator entry point; any element that is not a MetricsRecord throws
	 * ClassCastException.
	 */
	public int compare(Object lhs, Object rhs) {
		return compareHoldings((MetricsRecord) lhs, (MetricsRecord) rhs);
	}
}
