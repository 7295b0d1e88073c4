package events;

/**
 * Posted on the default EventBus when a sign-in attempt ends, telling subscribers how it ended.
 */
public class AuthenticationEvent {

    public enum AuthEventType {
        LOGIN_SUCCESS,
        LOGIN_FAILURE
    }

    private final AuthEventType eventType;

    public AuthenticationEvent(AuthEventType eventType) {
        this.eventType = eventType;
    }

    public AuthEventType getEventType() {
        return eventType;
    }
}
