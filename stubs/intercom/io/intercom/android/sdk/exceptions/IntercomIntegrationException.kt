// Stand-in for the Intercom support-messenger SDK (io.intercom.android:intercom-sdk): its misuse error.
package io.intercom.android.sdk.exceptions

class IntercomIntegrationException(message: String) : RuntimeException(message)
