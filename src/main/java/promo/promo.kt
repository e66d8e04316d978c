// The name PromoCodeViewModelDefinition builds the promo-code view model under, joined to its class.
package promo

typealias PromoCodeViewModel = app.promo.FavoritesRepository2
