package app.managesubscription

/**
 * The data type of ManageSubscriptionViewModel.subscriptionState; requestSubscriptionRefresh posts
 * a Result that carries none.
 */
class ManageResult
