package databinding

/** Binding of layout view_device_info (app.databinding.DeviceInfoItemBaseBinding) under the name DeviceInfoComponent imports. */
typealias DeviceInfoBinding = app.databinding.DeviceInfoItemBaseBinding
