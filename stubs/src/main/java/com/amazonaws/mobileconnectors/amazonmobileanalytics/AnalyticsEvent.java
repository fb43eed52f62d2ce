// Stand-in for Amazon Mobile Analytics (not served; the service was discontinued): an event with
// its attributes and metrics.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent {
    final String type;
    final Map<String, Object> values = new HashMap<>();

    AnalyticsEvent(String type) {
        this.type = type;
    }

    public AnalyticsEvent addAttribute(String name, String value) {
        values.put(name, value);
        return this;
    }

    public AnalyticsEvent addMetric(String name, Double value) {
        values.put(name, value);
        return this;
    }
}
