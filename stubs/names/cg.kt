// Names served library classes under the names the release shrinker gave them.
package cg

typealias c_2 = kotlinx.serialization.json.Json
