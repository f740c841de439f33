package v3;

/** Start failure: the camera could not be opened. */
public final class CameraOpenException extends RuntimeException {
}
