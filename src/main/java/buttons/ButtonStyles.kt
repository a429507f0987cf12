package buttons

import button.FilledStyle
import button.MediumButtonSize
import button.PrimaryFilledStyle
import button.PrimaryTextStyle

// The design-system button's styles and size (part ui's `button` package) under the names their callers use.

/** The main action's style: filled in the primary colour. */
val PrimaryButtonStyle: ButtonStyle = PrimaryFilledStyle.INSTANCE

/** A second action's style: filled. */
val SecondaryButtonStyle: ButtonStyle = FilledStyle.INSTANCE

/** A minor action's style: text only. */
val TertiaryButtonStyle: ButtonStyle = PrimaryTextStyle.INSTANCE

/** The button's size. */
typealias ButtonOptions = MediumButtonSize
