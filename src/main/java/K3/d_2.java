package K3;

/** Takes the decoded reply to a message that this side sent. */
public interface d_2 {

  void j(Object reply);
}
