/*
 * Declares measurement operations: logging events, setting the user id and default event
 * parameters, setting and clearing conditional user properties, and reading ids, user properties,
 * the current screen name and class, and the time.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementProxy {
    void clearConditionalUserProperty(String name);

    List getConditionalProperties(String key, String name);

    String getAppInstanceId();

    int getIntValue(String key);

    long getCurrentTime();

    Map getUserProperties(String key, String name, boolean flag);

    void logEvent(String origin, String name, Bundle params);

    String getGmpAppId();

    void setDefaultEventParameters(Bundle params);

    String getCurrentScreenName();

    void setConditionalUserProperty(String key, String name, Bundle params);

    void setUserId(String id);

    String getCurrentScreenClass();
}
