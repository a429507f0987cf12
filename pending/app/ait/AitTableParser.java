/*
 * Parses a byte buffer into a J_2 result, and variant picks the layout. Variant 0 needs a first
 * byte of 116. It then walks entries and their tagged descriptors, and adds an AitEntry for each
 * entry that gives both a URL base and an extension. It returns null if the first byte differs or
 * no entry qualifies. Every other variant reads two strings, two further values and a trailing
 * byte slice into a single i6.a_2.
 */
package app.ait;

import B5.I_2;
import B5.J_2;

import E4.c_2;

import E5.t_2;
import E5.u_2;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class AitTableParser extends c_2 {

    public final int variant;

    public AitTableParser(int variant) {
        this.variant = variant;
    }

    @Override
    public final J_2 K(g6.a_2 helper, ByteBuffer byteBuffer) {
        switch (this.variant) {
            case 0:
                // A wrong first byte breaks out of the switch to the final return null.
                if (byteBuffer.get() != 116) {
                    break;
                } else {
                    t_2 bits = new t_2(byteBuffer.limit(), byteBuffer.array());
                    bits.u(12);
                    int sectionEnd = bits.i(12) + bits.f();
                    // The entry loop stops 4 short of sectionEnd, so the last 4 units of the
                    // section are never read as entries.
                    int valLength = sectionEnd - 4;
                    bits.u(44);
                    bits.v(bits.i(12));
                    bits.u(16);
                    ArrayList entries = new ArrayList<>();
                    while (bits.f() < valLength) {
                        bits.u(48);
                        int controlCode = bits.i(8);
                        bits.u(4);
                        int descriptorsEnd = bits.i(12) + bits.f();
                        // Both parts reset for each entry, so a base or extension never carries
                        // over from an earlier entry.
                        String urlBase = null;
                        String urlExtension = null;
                        while (bits.f() < descriptorsEnd) {
                            int descriptorTag = bits.i(8);
                            int descriptorLength = bits.i(8);
                            int length = bits.f() + descriptorLength;
                            if (descriptorTag == 2) {
                                int protocolId = bits.i(16);
                                bits.u(8);
                                // Only protocol id 3 is read further. When there are several base
                                // records, the last one read overwrites urlBase.
                                if (protocolId == 3) {
                                    while (bits.f() < length) {
                                        int urlBaseLength = bits.i(8);
                                        byte[] urlBaseBytes = new byte[urlBaseLength];
                                        bits.l(urlBaseLength, urlBaseBytes);
                                        urlBase = new String(urlBaseBytes, StandardCharsets.US_ASCII);
                                        int count = bits.i(8);
                                        for (int index = 0; index < count; index++) {
                                            bits.v(bits.i(8));
                                        }
                                    }
                                }
                            } else if (descriptorTag == 21) {
                                byte[] extensionBytes = new byte[descriptorLength];
                                bits.l(descriptorLength, extensionBytes);
                                urlExtension = new String(extensionBytes, StandardCharsets.US_ASCII);
                            }
                            // Moving to length*8 after each descriptor skips whatever the branches
                            // above left unread, including whole descriptors with other tags.
                            bits.r(length * 8);
                        }
                        // Realigns to descriptorsEnd, so a descriptor that overran its length
                        // cannot shift where the next entry starts.
                        bits.r(descriptorsEnd * 8);
                        // An entry with only one of the two parts is dropped; for example, base
                        // "x/" with extension "y" gives url "x/y".
                        if (!(urlBase == null || urlExtension == null)) {
                            entries.add(new AitEntry(controlCode, urlBase + urlExtension));
                        }
                    }
                    // An empty list falls through to return null, not an empty J_2.
                    if (!entries.isEmpty()) {
                        return new J_2(entries);
                    }
                    break;
                }
            default:
                // the read is kept for its class-initialisation side effect
                Object initTrigger = u_2.d;
                u_2 reader = new u_2(byteBuffer.limit(), byteBuffer.array());
                String key = reader.s();
                // getClass throws NullPointerException when s returned null, so a missing string
                // fails here.
                key.getClass();
                String value = reader.s();
                value.getClass();
                // The two r calls run left to right before the slice of reader.a from b to c is
                // copied.
                return new J_2(new I_2[]{new i6.a_2(key, value, reader.r(), reader.r(), Arrays.copyOfRange(reader.a, reader.b, reader.c))});
        }
        return null;
    }
}
