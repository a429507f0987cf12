/*
 * Final message class whose only constructor forwards its single argument to the superclass
 * constructor.
 */
package proto.message;

import com.google.protobuf.K1_2;
import com.google.protobuf.U0_2;
import com.google.protobuf.b1_2;

public final class ProtoMessage extends U0_2 implements K1_2 {
    public ProtoMessage(b1_2 businessLayerFragment) {
        super(businessLayerFragment);
    }
}
