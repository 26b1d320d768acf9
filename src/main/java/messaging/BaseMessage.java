package messaging;

/**
 * The base of the messages that the benefit pages send one another on the tag bus
 * (bus.MessageBus); a receiver tells them apart by their class.
 */
public class BaseMessage {
}
