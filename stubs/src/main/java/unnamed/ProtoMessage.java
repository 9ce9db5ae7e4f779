// Stand-in for the protobuf-nano runtime's message base class, as the network messages name it.
package unnamed;

public abstract class ProtoMessage extends MessageNano {
    @Override
    public abstract ProtoMessage mergeFrom(CodedInputReader input);
}
