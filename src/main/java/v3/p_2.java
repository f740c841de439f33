package v3;

/** Waits for the camera permission or a scan: e0 is the pending reply, cleared once used. */
public final class p_2 {

  public J3.p_2 e0;
}
