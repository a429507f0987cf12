package R0

/** The companion of [StateHolder]: its callers read no member of it. */
class StateHolderCompanion
