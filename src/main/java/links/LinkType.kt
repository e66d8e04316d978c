package links

/** The kind of a link a search link button opens, as the link's source names it. */
@JvmInline
value class LinkType(val name: String)
