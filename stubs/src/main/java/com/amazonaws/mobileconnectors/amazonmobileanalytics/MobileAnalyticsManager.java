// Stand-in for Amazon Mobile Analytics (not served; the service was discontinued): sessions and
// events are kept in memory and sending them drops them. Nothing is contacted.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.util.ArrayList;
import java.util.List;

public class MobileAnalyticsManager {
    private static MobileAnalyticsManager instance;
    private final SessionClient sessionClient = new SessionClient();
    private final EventClient eventClient = new EventClient();

    public static class SessionClient {
        private boolean active;

        public void resumeSession() {
            active = true;
        }

        public void pauseSession() {
            active = false;
        }
    }

    public static class EventClient {
        private final List<AnalyticsEvent> recorded = new ArrayList<>();

        public AnalyticsEvent createEvent(String type) {
            return new AnalyticsEvent(type);
        }

        public void recordEvent(AnalyticsEvent event) {
            recorded.add(event);
        }

        public void submitEvents() {
            recorded.clear();
        }
    }

    /**
     * The context, app id, region and provider are all ignored here, and InitializationException
     * is never thrown, whereas the real SDK uses them to set up delivery and throws when that
     * fails.
     */
    public static synchronized MobileAnalyticsManager getOrCreateInstance(Context context, String appId, Regions region,
                                                                          CognitoCachingCredentialsProvider provider)
            throws InitializationException {
        if (instance == null) {
            instance = new MobileAnalyticsManager();
        }
        return instance;
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    public EventClient getEventClient() {
        return eventClient;
    }
}
