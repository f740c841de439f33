package callbacks;

// Gets the reader's error codes; it is also registered with the reader as an error listener.
public interface ErrorCallback extends com.uhf.api.cls.c {
}
