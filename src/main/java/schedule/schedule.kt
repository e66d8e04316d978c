// Names under which FilterDispatch registers view models, joined to the classes those definitions build.
package schedule

typealias PlayScheduleViewModel = accountsettings.PlayScheduleViewModel
