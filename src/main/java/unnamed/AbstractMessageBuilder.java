/*
 * Empty abstract builder; its type parameters pair each message with its builder.
 */
package unnamed;

public abstract class AbstractMessageBuilder<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilder {
}
