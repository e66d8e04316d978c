// Adapter: i.d_2 stands for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
// (the contract handed to registerForActivityResult by PlaylistDetailsFragment and SearchFragment).
package i

typealias d_2 = androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
