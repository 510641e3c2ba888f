package com.drabetix.model;

import com.drabetix.common.PeriodLabelFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds data about date range.
 */
public class DateRange {
        public int code;
        public Calendar start;
        public Calendar end;
        public List entries;

        /**
         * Object to hold date range variables.
         * @param code the range code
         * @param start the start of the range
         * @param end the end of the range
         */
        public DateRange(int code, Calendar start, Calendar end) {
                this.code = code;
                this.start = start;
                this.end = end;
                // Starts empty and raw-typed, so any kind of object can be added.
                entries = new ArrayList();
        }

        /**
         * Label text comes from PeriodLabelFormatter using code, start and end as they are now, so
         * it changes if the fields are reassigned.
         */
        public String format() {
                return PeriodLabelFormatter.formatPeriodLabel(code, start, end);
        }
}
