// Stand-in for the Intercom support-messenger SDK (io.intercom.android:intercom-sdk): the messenger's spaces.
package io.intercom.android.sdk

enum class IntercomSpace { Home, HelpCenter, Messages, Tickets }
