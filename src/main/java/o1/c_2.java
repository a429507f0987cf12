/*
 * Binder interface whose constant c is a descriptor string built by replacing each '$' with '.'.
 */
package o1;

import android.os.IInterface;

public interface c_2 extends IInterface {
    // Binder interface descriptor
    String c = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
