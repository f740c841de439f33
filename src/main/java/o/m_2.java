package o;

/** The camera factory: its concurrent camera registry (b) and camera service (j). */
public final class m_2 {

  public final t.a_2 b = new t.a_2();
  public final CameraService j;

  public m_2(CameraService j) {
    this.j = j;
  }
}
