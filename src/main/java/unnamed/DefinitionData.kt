package unnamed

/**
 * The definitions a capy page offers, as (definition code, media URL) pairs, and the label of the
 * current one (written from PlayCapyVideoViewModel.processDefinitionData).
 */
data class DefinitionData(val options: List<Pair<String, String>>, val currentLabel: String)
