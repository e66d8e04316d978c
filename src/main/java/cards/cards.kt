// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package cards

typealias CardsViewModel = app.matching.MatchingInteractiveViewModel
typealias MemoryCardsViewModel = app.cards.MemoryViewModel
