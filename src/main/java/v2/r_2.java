package v2;

/** The crash reporting core: the collection arbiter (b) and the controller (h). */
public final class r_2 {

  public final u_2 b;
  public final CrashController h;

  public r_2(u_2 b, CrashController h) {
    this.b = b;
    this.h = h;
  }
}
