package unnamed;

public final class TableReader extends FlatBufferTable {
    // Length of the vector referenced by field slot 6, or 0 when the field is absent.
    public int vectorLength() {
        int offset = fieldOffset(6);
        // Follows the stored relative offset; the vector's length int sits at its target.
        return offset != 0 ? buffer.getInt(buffer.getInt(offset + position) + offset + position) : 0;
    }
}
