package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.ui.support.WorkWrapper
import app.xml.XmlAttributes

/**
 * Reads float attributes from a resource XML parser, falling back to the default when the parser
 * lacks the named attribute, and ORs the changing-configuration bits of every TypedArray read into
 * config.
 */
data class AndroidVectorParser(val xmlParser: XmlResourceParser, var config: Int = 0) {

    val nodeStack = WorkWrapper(2)

    fun readFloatAttribute(
        attributes: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float,
    ): Float {
        val value = if (XmlAttributes.hasAttribute(xmlParser, name)) {
            attributes.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // The configuration bits are merged even when the default was used.
        addConfig(attributes.changingConfigurations)

        return value
    }

    fun addConfig(config: Int) {
        this.config = this.config or config
    }
}
