package O0;

/** Marks an observer of the keyboard's state. */
public interface KeyboardStateObserver {
}
