package callbacks;

// Gets the reader's error codes, on the main thread.
public interface ErrorCallback extends com.uhf.api.cls.c {
}
