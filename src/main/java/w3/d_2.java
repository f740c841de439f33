package w3;

/** The scanner's state once started, as ReaderTask 16 replies it. */
public final class d_2 {

  public final Long g;
  public final Double a;
  public final Double b;
  public final String c;
  public final Boolean e;
  public final Integer d;
  public final Integer f;
  public final Integer h;
  public final Integer i;

  /** Texture id, size, natural orientation, crop/rotation handled, sensor orientation, torch, cameras, direction. */
  public d_2(Long g, Double a, Double b, String c, Boolean e, Integer d, Integer f, Integer h, Integer i) {
    this.g = g;
    this.a = a;
    this.b = b;
    this.c = c;
    this.e = e;
    this.d = d;
    this.f = f;
    this.h = h;
    this.i = i;
  }
}
