package u1;

/** Options of a Play services client: the name of the API it logs for. */
public final class o_2 {

  public final String a;

  public o_2(String api) {
    this.a = api;
  }
}
