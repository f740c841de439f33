package u1;

/** Options of a Play services client: the name of the API it logs for. */
public final class ClientOptions {

  public final String apiName;

  public ClientOptions(String api) {
    this.apiName = api;
  }
}
