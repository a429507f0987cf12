/*
 * Protobuf builder subclass that passes its message to the U0_2 constructor and adds nothing else.
 */
package app.proto;

import com.google.protobuf.K1_2;
import com.google.protobuf.U0_2;
import com.google.protobuf.b1_2;

public final class ProtoBuilder extends U0_2 implements K1_2 {
    public ProtoBuilder(b1_2 message) {
        super(message);
    }
}
