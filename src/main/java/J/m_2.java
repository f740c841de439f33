package J;

/** An output config of a node; f its targets (1 preview, 2 video, 4 image). */
public final class m_2 {

  public final int f;

  public m_2(int f) {
    this.f = f;
  }
}
