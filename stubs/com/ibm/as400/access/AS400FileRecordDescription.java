// Stand-in for com.ibm.as400.access (see README): reads the record formats of a database file.
package com.ibm.as400.access;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The record formats of a *FILE object, a plain text file such as
 * /QSYS.LIB/LIB.LIB/FILE.FILE, with lines "FORMAT name" and, below each, its fields
 * "FIELD name type length [decimals]"; type is CHAR, HEX, PACKED, ZONED, BIN2, BIN4, UBIN2,
 * UBIN4, FLOAT4 or FLOAT8 (length counts digits for PACKED and ZONED, bytes otherwise).
 */
public class AS400FileRecordDescription {
    private AS400 system;
    private String path;

    public AS400FileRecordDescription(AS400 system, String path) {
        this.system = system;
        this.path = path;
    }

    public RecordFormat[] retrieveRecordFormat() throws IOException, ObjectDoesNotExistException {
        File file = system.file(path);
        if (!file.isFile())
            throw new ObjectDoesNotExistException("File " + path + " does not exist.");
        List<RecordFormat> formats = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.ISO_8859_1)) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("FORMAT"))
                formats.add(new RecordFormat(words[1]));
            else if (words[0].equals("FIELD"))
                formats.get(formats.size() - 1).addFieldDescription(new FieldDescription(dataType(words), words[1]));
        }
        return formats.toArray(new RecordFormat[0]);
    }

    private AS400DataType dataType(String[] field) throws IOException {
        int length = Integer.parseInt(field[3]), decimals = field.length > 4 ? Integer.parseInt(field[4]) : 0;
        switch (field[2]) {
        case "CHAR": return new AS400Text(length, 65535, system);
        case "HEX": return new AS400ByteArray(length);
        case "PACKED": return new AS400PackedDecimal(length, decimals);
        case "ZONED": return new AS400ZonedDecimal(length, decimals);
        case "BIN2": return new AS400Bin2();
        case "BIN4": return new AS400Bin4();
        case "UBIN2": return new AS400UnsignedBin2();
        case "UBIN4": return new AS400UnsignedBin4();
        case "FLOAT4": return new AS400Float4();
        case "FLOAT8": return new AS400Float8();
        default: throw new IOException("Field " + field[1] + " of " + path + " has an unknown type " + field[2] + ".");
        }
    }
}
