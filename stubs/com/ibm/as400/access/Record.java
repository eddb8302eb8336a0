// Stand-in for com.ibm.as400.access (see README): a record of a database file.
package com.ibm.as400.access;

/** A record's bytes, read field by field through its format's data types. */
public class Record {
    private RecordFormat format;
    private byte[] contents;

    public Record(RecordFormat format, byte[] contents) {
        this.format = format;
        this.contents = contents;
    }

    public RecordFormat getRecordFormat() {
        return format;
    }

    /**
     * The field's value: String for text, BigDecimal for packed and zoned decimals, Short,
     * Integer, Long, Float or Double for the binary and floating point types, byte[] for bytes.
     */
    public Object getField(String name) {
        int offset = 0;
        for (FieldDescription field : format.getFieldDescriptions()) {
            if (field.getFieldName().equals(name))
                return field.getDataType().toObject(contents, offset);
            offset += field.getDataType().getByteLength();
        }
        throw new IllegalArgumentException("No field " + name + " in format " + format.getName() + ".");
    }
}
