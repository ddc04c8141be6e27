/*
 * Holds a custom message's event name plus optional string parameters, which stay null until
 * assigned.
 */
package com.obnetra.gochat.lib.message.chat.model;

import java.util.Map;

public class MOCustomMessageBody extends MOMessageBody {
    public String event;
    public Map<String, String> params = null;

    public MOCustomMessageBody(String event) {
        this.event = event;
    }
}
