/*
 * Two names for one class, so icon code can use either one.
 */
package icons

// The icon reference lives in package conversation; this is its name here.
typealias IconSource = conversation.ConversationRowData
typealias ConversationRowData = conversation.ConversationRowData
