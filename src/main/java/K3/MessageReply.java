package K3;

/** Takes the decoded reply to a message that this side sent. */
public interface MessageReply {

  void reply(Object reply);
}
