// Names served library classes under the names the release shrinker gave them (NAMES.md).
package cg

typealias c_2 = kotlinx.serialization.json.Json
