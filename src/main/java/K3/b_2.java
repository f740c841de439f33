package K3;

/** Handles a decoded basic message and replies through the reply. */
public interface b_2 {

  void a(Object message, MessageReply reply);
}
